package pife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Game {

    /**
     * Player indices are 0 to 3, so 9 works as the no-winner value of quemBateu.
     */
    static final int NINGUEM_BATEU = 9;

    protected List<Mao> maos = new ArrayList<Mao>();
    private int quemBateu = NINGUEM_BATEU;
    private int vez = 1, lastvez = vez, step = 0;
    protected Descarte descarte = new Descarte();
    protected Baralho baralho = new Baralho();
    private boolean podePescar;

    public Game() //Mao representa mão, e a variável vez o dono da mão
    {
        baralho.popular();

        // Picks 0 to 3. Hand 0 is the human player, who may draw at once when starting.
        vez = new Random().nextInt(4);//Define quem começa o jogo.
        lastvez = vez;
        if (vez == 0) {
            podePescar = true;
        }
    }

    /**
     * Hands must already be in maos. Deals nine rounds of one card to each hand.
     */
    protected void distribui() {
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < maos.size(); j++) {
                maos.get(j).addCarta(baralho.pesca());
            }
        }
    }

    //Avança a vez do jogador
    private void next() {
        // Assumes exactly four hands.
        vez = (vez + 1) % 4;
    }

    //Avança o passo do jogador

    private void nextStep() {
        // Step 0 is draw and check. Step 1 is discard and check.
        step = (step + 1) % 2;
    }

    private void pesca() {
        // The AI takes the discard top only when pescaOuPega names a card to swap. Otherwise it
        // draws from the deck, which pescaDoBaralho keeps from running out.
        if (descarte.getLast() != null && AI.pescaOuPega(descarte.getLast(), maos.get(vez), maos.get(vez).getDificuldade()) != null) {
            maos.get(vez).addCarta(descarte.resgata());
        } else {
            Carta c = pescaDoBaralho();
            if (c != null)
                maos.get(vez).addCarta(c);
        }
    }

    // Before a draw would leave the deck empty, the discards under the top are shuffled back into
    // it, so the AI and the player always find a card to draw.
    private Carta pescaDoBaralho() {
        if (baralho.getCartas().size() < 2) {
            List<Carta> resto = descarte.getCartas().subList(0, descarte.getCartas().size() - 1);
            for (Carta c : resto)
                c.setNoDescarte(false);
            baralho.getCartas().addAll(resto);
            resto.clear();
            Collections.shuffle(baralho.getCartas());
        }
        return baralho.pesca();
    }

    //A mão da vez escolhe a carta e o jogo a coloca no descarte
    private void descarta() {
        descarte.addCarta(maos.get(vez).descarta());
    }

    //Verifica se a mão da vez ou uma das duas seguintes bate com a carta do descarte
    private int verificaQuemBate() {
        // Called after next(), so it checks the new player and the two after. The player who just
        // discarded, at vez + 3, is skipped.
        return AI.bateu(maos.get(vez), descarte.getLast()) ? vez : (AI.bateu(maos.get((vez + 1) % 4), descarte.getLast()) ? (vez + 1) % 4 : (AI.bateu(maos.get((vez + 2) % 4), descarte.getLast()) ? (vez + 2) % 4 : NINGUEM_BATEU));
    }

    public Descarte getDescarte() {
        return descarte;
    }

    //A mecanica básica de passo por passo, retorna verdadeiro apenas se bateu
    public boolean avanca() {
        switch (step) {
            case 0: //Pesca e verifica se o jogador da vez bateu
                if (!maos.get(vez).isAI())
                    podePescar = false;
                else {
                    pesca();
                }
                // calcule also reorders the AI hand and refreshes its outs, so it must run before
                // that hand discards.
                if (maos.get(vez).isAI() && maos.get(vez).calcule() || !maos.get(vez).isAI() && AI.bateu(maos.get(0), null)) {
                    quemBateu = vez;
                    return true;
                }
                break;
            case 1:
                if (maos.get(vez).isAI()) {
                    descarta();
                }
                next();
                int qm;
                if ((qm = verificaQuemBate()) != NINGUEM_BATEU) {
                    quemBateu = qm;
                    return true;
                } else if (!maos.get(vez).isAI())
                    podePescar = true;
                break;
        }
        // Not reached on a win, so step stays put until reset.
        nextStep();
        return false;
    }

    public boolean isPodePescar() {
        return podePescar;
    }

    public int getQuemBateu() {
        return quemBateu;
    }


    public boolean isPodeDescartar() {
        // Ten cards mean the human has drawn and still owes a discard.
        return maos.get(0).getCartas().size() == 10;
    }


    public void noAIPesca() {
        maos.get(0).addCarta(pescaDoBaralho());
    }

    public void noAIPega(int onde) {
        maos.get(0).getCartas().add(onde, descarte.resgata());
    }

    public void noAIDescarta(Carta carta) {
        descarte.addCarta(maos.get(0).getCartas().remove(maos.get(0).getCartas().indexOf(carta)));
    }

    public boolean isDaMao(Carta c, int quem) {
        return maos.get(quem).getCartas().contains(c);
    }

    public boolean isDoBaralho(Carta c) {
        return baralho.getCartas().contains(c);
    }

    public boolean isDaMesa(Carta c) {
        return descarte.getCartas().contains(c);
    }

    public void orderByX() {
        maos.get(0).orderByX();
    }

    public int getVez() {
        return vez;
    }

    public void reset()
    {
        // Assumes four hands. maos is then emptied, so hands must be re-added and dealt before
        // avanca.
        for(int i = 0; i < 4; i++)
        {
            baralho.getCartas().addAll(maos.get(i).getCartas());
        }
        maos = new ArrayList<Mao>();
        baralho.getCartas().addAll(descarte.getCartas());
        Collections.shuffle(baralho.getCartas());
        for(Carta c : baralho.getCartas())
        {
            c.setMoving(false);
            c.setNoDescarte(false);
        }
        descarte = new Descarte();
        /*O próximo jogador começa a nova rodada*/
        vez = (lastvez + 1) %4;
        // lastvez keeps this round's starter so the next reset rotates from it.
        lastvez = vez;
        if (vez == 0) {
            podePescar = true;
        }
        step = 0;
        quemBateu = NINGUEM_BATEU;
    }
    public Mao getMao()
    {
        return maos.get(0);
    }
}
