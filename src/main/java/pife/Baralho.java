/*
 * Holds the draw pile: popular replaces it with a shuffled double deck from AI.criaBaralho, and
 * pesca takes from the front or returns null when empty.
 */
package pife;

import java.util.ArrayList;
import java.util.List;

public class Baralho {
    private List<Carta> cartas = new ArrayList<>();

    public Carta pesca()
    {
        return cartas.size() > 0 ? cartas.remove(0) : null;
    }
    public void popular(){
        cartas = AI.criaBaralho();
    }

    public List<Carta> getCartas() {
        return cartas;
    }
}
