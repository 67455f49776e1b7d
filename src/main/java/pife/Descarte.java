/*
 * Keeps the discard pile as a list whose last element is the top: addCarta pushes, getLast peeks,
 * resgata clears the top card's discard flag and pops it, and both return null on an empty pile.
 */
package pife;

import java.util.ArrayList;
import java.util.List;

public class Descarte {
    private List<Carta> cartas = new ArrayList<Carta>();

    public void addCarta(Carta carta)
    {
        cartas.add(carta);
    }
    public Carta getLast(){
        return cartas.size() > 0 ? cartas.get(cartas.size()-1) : null;
    }
    public Carta resgata()
    {
        Carta volta;
        if(cartas.size() > 0)
        {
            cartas.get(cartas.size()-1).setNoDescarte(false);
            volta = cartas.remove(cartas.size()-1);
        }
        else
            volta = null;
        return volta;
    }

    public List<Carta> getCartas() {
        return cartas;
    }
}
