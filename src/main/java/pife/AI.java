/*
 * Holds the card rules and AI choices as static helpers over card values, where value / 13 is the
 * suit and value % 13 the rank. temTrinca tests whether three values form a set, getTrincas and
 * temAlgumaTrinca search hands for sets, and outs counts how many of the 52 values would complete
 * a set among the unmade cards. pescaOuPega and getDescarte compare outs across trial hands to
 * choose what an AI hand takes or throws away, bateu treats nine set indices as a win, and
 * criaBaralho builds the shuffled double deck.
 */
package pife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AI {

    /*
    * Procura até três trincas na mão (com a carta extra, se houver) e devolve
    * os índices das cartas que as formam; nove índices indicam que a mão bateu
    * */
    public static List<Integer> getTrincas(Mao mao, Carta addicao) {
        // The extra card goes last, so its index in the result is the hand size; a null card
        // leaves indices matching the hand.
        List<Carta> lista = new ArrayList<Carta>(mao.getCartas());
        if (addicao != null) {
            lista.add(addicao);
        }
        // Stays empty when no set exists; each find replaces it, so without three sets the result
        // holds the last first set in loop order and, if any, its last second set, giving three or
        // six indices.
        List<Integer> volta = new ArrayList<Integer>();

        for (int k = 0; k < lista.size() - 2; k++)
            for (int m = k + 1; m < lista.size() - 1; m++)
                for (int n = m + 1; n < lista.size(); n++) {
                    int[] valores1 = {lista.get(k).getValor(), lista.get(m).getValor(), lista.get(n).getValor()};
                    Arrays.sort(valores1);
                    if (temTrinca(valores1)) {
                        volta = new ArrayList<Integer>();
                        volta.add(k);
                        volta.add(m);
                        volta.add(n);
                        List<Carta> lista2 = new ArrayList<Carta>(lista);
                        List<Carta> remover1 = new ArrayList<>();
                        remover1.add(lista.get(k));
                        remover1.add(lista.get(m));
                        remover1.add(lista.get(n));
                        // Removing the chosen three means the next search uses only other cards,
                        // so no card serves two sets.
                        lista2.removeAll(remover1);

                        for (int k2 = 0; k2 < lista2.size() - 2; k2++)
                            for (int m2 = k2 + 1; m2 < lista2.size() - 1; m2++)
                                for (int n2 = m2 + 1; n2 < lista2.size(); n2++) {
                                    int[] valores2 = {lista2.get(k2).getValor(), lista2.get(m2).getValor(), lista2.get(n2).getValor()};
                                    Arrays.sort(valores2);
                                    if (temTrinca(valores2)) {
                                        volta = new ArrayList<Integer>();
                                        volta.add(k);
                                        volta.add(m);
                                        volta.add(n);
                                        // From the second triple on, positions are looked up in
                                        // lista, the hand with the extra card at its end, because
                                        // indices in the reduced lists no longer match it.
                                        volta.add(lista.indexOf(lista2.get(k2)));
                                        volta.add(lista.indexOf(lista2.get(m2)));
                                        volta.add(lista.indexOf(lista2.get(n2)));

                                        List<Carta> lista3 = new ArrayList<Carta>(lista2);
                                        List<Carta> remover2 = new ArrayList<>();
                                        remover2.add(lista2.get(k2));
                                        remover2.add(lista2.get(m2));
                                        remover2.add(lista2.get(n2));
                                        lista3.removeAll(remover2);

                                        for (int k3 = 0; k3 < lista3.size() - 2; k3++)
                                            for (int m3 = k3 + 1; m3 < lista3.size() - 1; m3++)
                                                for (int n3 = m3 + 1; n3 < lista3.size(); n3++) {
                                                    int[] valores3 = new int[3];
                                                    valores3[0] = lista3.get(k3).getValor();
                                                    valores3[1] = lista3.get(m3).getValor();
                                                    valores3[2] = lista3.get(n3).getValor();
                                                    Arrays.sort(valores3);
                                                    if (temTrinca(valores3)) {
                                                        // A third disjoint set completes nine cards and ends
                                                        // the search at once with all nine indices.
                                                        List<Integer> resultadoFinal = new ArrayList<>();
                                                        resultadoFinal.add(k);
                                                        resultadoFinal.add(m);
                                                        resultadoFinal.add(n);
                                                        resultadoFinal.add(lista.indexOf(lista2.get(k2)));
                                                        resultadoFinal.add(lista.indexOf(lista2.get(m2)));
                                                        resultadoFinal.add(lista.indexOf(lista2.get(n2)));
                                                        resultadoFinal.add(lista.indexOf(lista3.get(k3)));
                                                        resultadoFinal.add(lista.indexOf(lista3.get(m3)));
                                                        resultadoFinal.add(lista.indexOf(lista3.get(n3)));
                                                        return resultadoFinal;
                                                    }
                                                }
                                    }
                                }
                    }
                }
        return volta;
    }

    /**
     * Sorts the caller's array in place, then accepts three cards of one suit with consecutive
     * ranks, rank 0 also following 11 and 12, or one rank in three suits. E.g. 14, 15, 16 pass
     * (suit 1, ranks 1 to 3); 13, 24, 25 pass (ranks 0, 11, 12); 3, 16, 29 pass (rank 3 thrice);
     * 3, 3, 16 fail, as equal values are rejected.
     */
    public static boolean temTrinca(int[] vet) {
        boolean volta = false;
        Arrays.sort(vet);
        // A top value of 52 fills one missing card: the other two must share a suit and be one or
        // two apart (5, 6 and 5, 7 pass), or be rank 0 with rank 11 or 12; two 52s never pass.
        if (vet[2] == 52) {
            if (vet[1] != 52) {
                if (vet[0] / 13 == vet[1] / 13) {//Não necessariamente o maior valor porém nao zero tem o mesmo naipe
                    if (vet[0] + 1 == vet[1]) {//Não necessariamente o maior valor, antes do zero
                        volta = true;
                    } else if (vet[0] + 2 == vet[1]) {
                        volta = true;
                    } else if (vet[0] % 13 == 0) {
                        if (vet[1] % 13 == 11 || vet[1] % 13 == 12) {
                            volta = true;
                        }
                    }
                }
            }
        } else {
            if (vet[0] / 13 == vet[1] / 13 && vet[0] / 13 == vet[2] / 13) { //Testa primeiro se é do mesmo naipe, depois vê se é consecutivo (ou com K Q A)
                if (vet[0] + 1 == vet[1] && vet[1] + 1 == vet[2] || vet[1] % 13 == 11 && vet[2] % 13 == 12 && vet[0] % 13 == 0) {
                    volta = true;
                }
            } else if (vet[0] % 13 == vet[1] % 13 && vet[0] % 13 == vet[2] % 13 && vet[0] != vet[1] && vet[0] != vet[2] && vet[1] != vet[2]) //Não necessariamente do mesmo naipe
            {
                volta = true;
            }
        }
        return volta;
    }

    /**
     * Stops at the first triple temTrinca accepts and gives false for fewer than three values;
     * each triple goes in a fresh array because temTrinca sorts its argument.
     */
    public static boolean temAlgumaTrinca(int[] cartas) {
        for (int i = 0; i < cartas.length-2; i++) {
            for (int j = i + 1; j < cartas.length; j++) {
                for (int k = j + 1; k < cartas.length; k++) {
                    if (temTrinca(new int[]{cartas[i],cartas[j],cartas[k]})) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Tries the offered card in place of each unmade card and keeps the swap with the most outs,
     * ties keeping the earlier card; null tells the caller to draw from the deck instead.
     */
    public static Carta pescaOuPega(Carta carta, Mao mao, int dificuldade) {
        int bestOuts = 0;
        Carta troca = null;
        for (Carta c : mao.getCartas()) {
            // Cards before index feitas are already in sets, which Mao.calcule keeps at the front,
            // so they are never swapped out.
            if (mao.getCartas().indexOf(c) >= mao.getFeitas()) {
                List<Carta> copy = new ArrayList<Carta>(mao.getCartas());
                copy.remove(c);
                copy.add(carta);
                int outs = AI.outs(copy, mao.getFeitas(), dificuldade);
                if (outs > bestOuts) {
                    bestOuts = outs;
                    troca = c;
                }
            }
        }
        // The best swap must beat the hand's outs cached by its last calcule times a factor per
        // difficulty, 1 for unknown levels. With 5 current outs, level 1 needs over 6.5, so 7, and
        // level 0 needs 11; as outs never pass 52, level 3 takes the discard only when current
        // outs are 0.
        float fator = 1f;
        switch (dificuldade) {
            case 0:
                fator = 2f;
                break;
            case 1:
                fator = 1.3f;
                break;
            case 2:
                fator = 8f;
                break;
            case 3:
                fator = 474f;
                break;
        }
        if (!(bestOuts > mao.getOuts() * fator)) {
            troca = null;
        }
        return troca;
    }


    /**
     * Picks the unmade card whose removal leaves the most outs; starting at -1 lets the first
     * candidate win even at 0 outs, ties keep the earlier card, and null comes back only when no
     * card is unmade.
     */
    public static Carta getDescarte(Mao mao, int dificuldade) {
        int bestOuts = -1;
        Carta troca = null;
        for (Carta c : mao.getCartas()) {
            if (mao.getCartas().indexOf(c) >= mao.getFeitas()){
                List<Carta> copy = new ArrayList<>(mao.getCartas());
                copy.remove(c);
                int outs = AI.outs(copy, mao.getFeitas(), dificuldade);
                if (outs > bestOuts) {
                    bestOuts = outs;
                    troca = c;
                }
            }
        }
        return troca;
    }

    /**
     * Makes 104 cards, two of each value 0 to 51 because i % 52 wraps, then shuffles them.
     */
    public static List<Carta> criaBaralho() {
        List<Carta> volta = new ArrayList<Carta>();
        for (int i = 0; i < (52 * 2); i++) {
            volta.add(new Carta(i % 52, false,0));
        }
        Collections.shuffle(volta);
        return volta;
    }

    //Conta quantos valores de carta formariam alguma trinca com as cartas ainda não feitas
    public static int outs(List<Carta> cartas, int feitas, int dificuldade) {
        int volta = 0;
        if (feitas < 9) //ainda não bateu
        {
            // Only cards from index feitas on are counted, so made cards must already sit at the
            // front. Each of the 52 values is tried as an added card, so the result is 0 to 52.
            int[] o = new int[cartas.size() - feitas];
            for (int p = 0; p < o.length; p++) {
                o[p] = cartas.get(feitas + p).getValor();
            }
            for (int i = 0; i < 52; i++) {
                // Each try appends to a copy so o stays unchanged. Unmade values 5 and 6 give 2,
                // from 4 and 7; if the unmade cards already hold a set, every try passes and the
                // count is 52.
                int[] send = Arrays.copyOf(o, o.length + 1);
                send[send.length - 1] = i;
                if (temAlgumaTrinca(send)) {
                    volta++;
                }
            }
        }
        return volta;
    }


    /**
     * A win means the set search returned nine indices, three disjoint sets.
     */
    public static boolean bateu(Mao mao, Carta carta, List<Integer> trincas) {
        boolean volta = false;

        if (trincas.size() == 9) {
            volta = true;
        }

        return volta;
    }

    /**
     * Searches the hand plus the given card; a null card checks the hand as it is.
     */
    public static boolean bateu(Mao mao, Carta carta) {
        return bateu(mao, carta, AI.getTrincas(mao, carta));
    }
    /**
     * Sorts in place by ascending value; Collections.sort is stable, so equal values keep their
     * order.
     */
    public static void orderByValor(List<Carta> c)
    {
        Collections.sort(c, new Comparator<Carta>() {
            @Override
            public int compare(Carta bo1, Carta bo2) {
                if(bo1.getValor() > bo2.getValor())
                    return 1;
                else if(bo1.getValor() < bo2.getValor())
                    return -1;
                else
                    return 0;
            }
        });
    }
}
