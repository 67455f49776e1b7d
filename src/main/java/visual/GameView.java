/*
 * Positions every card of a four-hand table for drawing, on top of the dealing and hand state
 * inherited from Game. The constructor and reset both build four hands, deal them and sort the
 * first one. refresh then writes each card's x, y, angle, face-up flag and z from the screen, card
 * and ad banner sizes. Hand 0 goes along the bottom, hand 1 on the right, hand 2 at the top and
 * hand 3 on the left, with the stock and discard pile in the middle. A refresh with soeu false
 * also rebuilds the flat card list that getCartas returns.
 */
package visual;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pife.Carta;
import pife.Game;
import pife.Mao;

public class GameView extends Game {
    /**
     * Top y of hand 0's row, set by refresh as the screen height minus one card height minus the
     * banner height.
     */
    public int mcy;
    /**
     * Null until refresh has run once with soeu false, so getCartas returns null before that.
     */
    private List<Carta> cartas;
    private int cartaH;
    private int cartaW;
    private int width;
    private int height;

    /**
     * Builds hand 0 with false and hands 1 to 3 with true, each with 3, deals, then runs calcule
     * and orderResto on hand 0 only; reset repeats this same sequence and must stay in step with
     * it.
     */
    public GameView(int width, int height, int cartaW, int cartaH) {
        this.maos.add(new Mao(false, 3));
        this.maos.add(new Mao(true, 3));
        this.maos.add(new Mao(true, 3));
        this.maos.add(new Mao(true, 3));
        this.distribui();
        this.maos.get(0).calcule();
        this.maos.get(0).orderResto();

        this.cartaH = cartaH;
        this.cartaW = cartaW;
        this.width = width;
        this.height = height;
    }

    /**
     * With soeu true only hand 0 is laid out; every other card keeps its last position and the
     * card list is not rebuilt.
     */
    public void refresh(boolean soeu, Context context) {
        int margin, marginB, marginH, yMesa;
        margin = width / 15;
        // Spreads hand 0 evenly so the last card's right edge stops one margin from the right
        // side; for example width 1080, cartaW 150 and 9 cards give margin 72 and step 786/8 = 98.
        // A hand needs at least two cards or this divides by zero.
        marginB = (width - margin * 2 - cartaW) / (maos.get(0).getCartas().size() - 1);
        int adH = AdSize.BANNER.getHeightInPixels(context);
        mcy = height - cartaH - adH;
        for (Carta c : this.maos.get(0).getCartas()) {
            int indexOf = this.maos.get(0).getCartas().indexOf(c);
            c.setX(indexOf * marginB + margin);
            c.setY(mcy);
            c.setAngle(0);
            c.setMostra(true);
            // Z starts at the stock size, so hand 0 draws above every stock card.
            c.setZ(baralho.getCartas().size() + indexOf);
            // When hand 0 is getQuemBateu, its row is lifted by one margin; the other hands are
            // pushed inward the same way when their index matches.
            if (getQuemBateu() == 0)
                c.setY(c.getY() - margin);
        }
        if (!soeu) {
            int indexOf;
            // Vertical start of the two side hands; with height 1920, width 1080, margin 72,
            // cartaH 220 and banner 150 this is (1920-1080+144-220-72-150)/2 = 271.
            marginH = (height - width + margin * 2 - cartaH - margin- adH) / 2;
            marginB = (width - margin * 2 - cartaW) / (maos.get(1).getCartas().size() - 1);
            for (Carta c : this.maos.get(1).getCartas()) {
                indexOf = this.maos.get(1).getCartas().indexOf(c);
                // Adds half the gap between card height and width, a term the left hand also uses
                // for its quarter-turned cards.
                c.setX(width-margin + (cartaH-cartaW)/2);
                c.setY(indexOf * marginB + marginH);
                c.setAngle(-90);
                // Opponents' cards are face up only for the hand whose index getQuemBateu returns.
                c.setMostra(getQuemBateu() == 1);
                if (getQuemBateu() == 1)
                    c.setX(c.getX() - margin);
                // Z counts down with the index, so lower-indexed cards in this hand draw on top;
                // hand 2 does the same, while hand 3 counts up like hand 0.
                c.setZ(maos.get(1).getCartas().size() - indexOf + baralho.getCartas().size());
            }
            marginB = (width - margin * 2 - cartaW) / (maos.get(2).getCartas().size() - 1);
            for (Carta c : this.maos.get(2).getCartas()) {
                indexOf = this.maos.get(2).getCartas().indexOf(c);
                c.setX(indexOf * marginB + margin);
                c.setY(-cartaH + margin);
                c.setAngle(180);
                c.setMostra(getQuemBateu() == 2);
                if (getQuemBateu() == 2)
                    c.setY(c.getY() + margin);
                c.setZ(maos.get(2).getCartas().size() - indexOf + baralho.getCartas().size());
            }
            marginB = (width - margin * 2 - cartaW) / (maos.get(3).getCartas().size() - 1);
            for (Carta c : this.maos.get(3).getCartas()) {
                indexOf = this.maos.get(3).getCartas().indexOf(c);
                c.setX(-cartaH + margin + (cartaH-cartaW)/2);
                c.setY(indexOf * marginB + marginH);
                c.setAngle(90);
                c.setMostra(getQuemBateu() == 3);
                if (getQuemBateu() == 3)
                    c.setX(c.getX() + margin);
                c.setZ(baralho.getCartas().size() + indexOf);
            }
            yMesa = width / 3;
            for (Carta c : baralho.getCartas()) {
                int i = baralho.getCartas().indexOf(c);
                // Each stock card is offset by width/1200 horizontally and width/1500 vertically
                // per index, with z equal to the index, so the stock draws as a slightly diagonal
                // stack.
                c.setX((int) (width / 2 + (width / 1200f) * i));
                c.setY((int) (yMesa + (width / 1500f) * i));
                c.setAngle(90);
                c.setMostra(false);
                c.setZ(i);
            }
            // Only a top discard not yet flagged is moved; setting the flag keeps its random
            // offset (each under width/20) fixed on later refreshes.
            if (descarte.getLast() != null && !descarte.getLast().isNoDescarte()){
                Carta c = descarte.getLast();
                Random r = new Random();
                c.setX(width/6 + r.nextInt(width/20));
                c.setY(r.nextInt(width/20) + yMesa);
                c.setAngle(0);
                c.setMostra(true);
                c.setZ(descarte.getCartas().indexOf(c));
                descarte.getLast().setNoDescarte(true);

            }
            // The list runs discard, stock, then hands 0 to 3; drawing order should come from each
            // card's z.
            cartas = new ArrayList<>();
            cartas.addAll(descarte.getCartas());
            cartas.addAll(baralho.getCartas());
            cartas.addAll(maos.get(0).getCartas());
            cartas.addAll(maos.get(1).getCartas());
            cartas.addAll(maos.get(2).getCartas());
            cartas.addAll(maos.get(3).getCartas());
        }
    }

    public List<Carta> getCartas() {
        return cartas;
    }

    /**
     * Runs the base reset, then the same four-hand build, deal and sort as the constructor.
     */
    @Override
    public void reset() {
        super.reset();
        this.maos.add(new Mao(false, 3));
        this.maos.add(new Mao(true, 3));
        this.maos.add(new Mao(true, 3));
        this.maos.add(new Mao(true, 3));
        this.distribui();
        this.maos.get(0).calcule();
        this.maos.get(0).orderResto();
    }
}
