/*
 * Holds one player's cards with their difficulty and whether the AI plays them. calcule runs the
 * set search, moves the cards of the sets found to the front, records their count in feitas and
 * then caches outs. pescaOuPega, getDescarte and orderResto rely on that front-first order, and
 * feitas and outs are refreshed only by calcule, so it must run after the hand changes for them to
 * be current.
 */
package pife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Mao{
    private List<Carta> cartas = new ArrayList<Carta>();
    private int outs = 0,feitas = 0;
    private int dificuldade;
    private boolean isAI;
    public Mao(boolean isAI, int dificuldade)
    {
        this.dificuldade = dificuldade;
        this.isAI = isAI;
    }
    public void addCarta(Carta carta)
    {
        cartas.add(carta);
    }
    public Carta descarta()
    {
        // Removes the card AI.getDescarte chooses, found by indexOf, so the first equal card in
        // the list goes.
        return cartas.remove(cartas.indexOf(AI.getDescarte(this, dificuldade)));
    }
    public boolean calcule()
    {
        List<Integer> lista = AI.getTrincas(this, null);
        // The reorder is skipped when the number of set cards is unchanged, keeping the current
        // arrangement; otherwise set cards come first in search order, followed by the rest in
        // their old order.
        if(lista!= null && feitas != lista.size())
        {
            feitas = lista.size();
            List<Carta> copia = new ArrayList<>(cartas);
            cartas = new ArrayList<Carta>();
            for(Integer i : lista)
                cartas.add(copia.get(i));
            for(Carta c : copia)
                if(!cartas.contains(c))
                    cartas.add(c);
        }
        outs = AI.outs(cartas, feitas, dificuldade);
        return lista.size() == 9;
    }

    public List<Carta> getCartas() {
        return cartas;
    }

    public boolean isAI() {
        return isAI;
    }

    public int getOuts() {
        return outs;
    }
    public int getFeitas() {
        return feitas;
    }
    public void orderByX()
    {

        Collections.sort(cartas, new Comparator<Carta>() {
            @Override
            public int compare(Carta bo1, Carta bo2) {
                if(bo1.getX() > bo2.getX())
                    return 1;
                else if(bo1.getX() < bo2.getX())
                    return -1;
                else
                    return 0;
            }
        });
    }
    public void orderResto()//Ordena as não feitas
    {
        List<Carta> copy = new ArrayList<>(cartas);
        cartas = new ArrayList<>();
        for(int i =0 ; i< feitas; i++)
        {
            cartas.add(copy.remove(0));
        }
        Collections.sort(copy, new Comparator<Carta>() {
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
        cartas.addAll(copy);
    }

    public int getDificuldade() {
        return dificuldade;
    }
}
