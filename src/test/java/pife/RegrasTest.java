package pife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RegrasTest {

    private static Mao mao(int dificuldade, int... valores) {
        Mao m = new Mao(true, dificuldade);
        for (int v : valores)
            m.addCarta(new Carta(v, false, 0));
        return m;
    }

    @Test
    public void testerPlaysRoundsAndLogsTheTallyUntilPaused() throws Exception {
        ShadowLog.clear();
        Tester tester = new Tester();
        tester.restart();
        for (int i = 0; i < 600 && ShadowLog.getLogsForTag("TAG").isEmpty(); i++)
            Thread.sleep(100);
        tester.pause();
        tester.t.join(60000);
        assertFalse(tester.t.isAlive());
        assertTrue(ShadowLog.getLogsForTag("TAG").get(0).msg.startsWith("Vitórias 0: "));
        // A paused Tester plays on when restarted.
        tester.restart();
        assertTrue(tester.t.isAlive());
        tester.pause();
        tester.t.join(60000);
    }

    @Test
    public void temTrinca() {
        assertTrue(AI.temTrinca(new int[]{15, 13, 14}));
        assertFalse(AI.temTrinca(new int[]{13, 14, 16}));
        assertTrue(AI.temTrinca(new int[]{13, 24, 25}));
        assertFalse(AI.temTrinca(new int[]{14, 24, 25}));
        assertTrue(AI.temTrinca(new int[]{5, 18, 44}));
        assertFalse(AI.temTrinca(new int[]{5, 5, 18}));
        // The joker with two cards of one suit, one or two apart or wrapping, but never two jokers.
        assertTrue(AI.temTrinca(new int[]{52, 3, 5}));
        assertTrue(AI.temTrinca(new int[]{0, 52, 12}));
        assertFalse(AI.temTrinca(new int[]{52, 3, 6}));
        assertFalse(AI.temTrinca(new int[]{52, 3, 16}));
        assertFalse(AI.temTrinca(new int[]{52, 52, 3}));
    }

    @Test
    public void getTrincasAndBateuCountEachCardOnce() {
        // Three trincas, mixed in with a spare copy of 5.
        Mao tres = mao(0, 5, 41, 18, 0, 1, 5, 40, 31, 2, 42);
        List<Integer> t = AI.getTrincas(tres, null);
        assertEquals(9, new HashSet<>(t).size());
        assertTrue(AI.bateu(tres, null));
        // The two copies of 5 never make a trinca together, so only two are found.
        Mao duas = mao(0, 5, 5, 18, 0, 1, 2, 30, 31, 32);
        assertEquals(6, new HashSet<>(AI.getTrincas(duas, null)).size());
        assertFalse(AI.bateu(duas, null));
        // An extra card completes the third.
        assertTrue(AI.bateu(duas, new Carta(44, false, 0)));
        // When it completes a later trinca than the first, its index is the hand size.
        assertEquals(new HashSet<>(List.of(0, 1, 2, 3, 4, 5, 6, 7, 9)),
                new HashSet<>(AI.getTrincas(mao(0, 0, 1, 2, 5, 18, 31, 40, 41, 9), new Carta(42, false, 0))));
    }

    @Test
    public void madeCardsGoFirstAndAreNeverDiscarded() {
        Mao m = mao(0, 49, 5, 28, 18, 0, 1, 27, 2, 44, 29);
        assertTrue(m.calcule());
        assertEquals(9, m.getFeitas());
        Carta solta = m.getCartas().get(9);
        assertEquals(49, solta.getValor());
        assertEquals(solta, AI.getDescarte(m, 0));
        assertEquals(solta, m.descarta());

        Mao seis = mao(0, 40, 0, 9, 1, 22, 2);
        assertFalse(seis.calcule());
        assertEquals(3, seis.getFeitas());
        assertEquals(new HashSet<>(List.of(0, 1, 2)),
                new HashSet<>(List.of(seis.getCartas().get(0).getValor(), seis.getCartas().get(1).getValor(), seis.getCartas().get(2).getValor())));
        for (int i = 0; i < 3; i++) {
            int v = seis.descarta().getValor();
            assertTrue(v != 0 && v != 1 && v != 2);
        }
    }

    @Test
    public void theDiscardIsTakenOnlyWhenTheSwapBeatsOutsTimesTheFactor() {
        // No two of these cards can make a trinca, so the hand has no outs and any useful swap wins.
        Mao semOuts = mao(3, 0, 3, 6, 9, 14, 17, 20, 23, 38);
        semOuts.calcule();
        assertEquals(0, semOuts.getOuts());
        assertNotNull(AI.pescaOuPega(new Carta(1, false, 0), semOuts, 3));
        // Completing 0,1,2 beats the outs of 0,1 at difficulty 1 but not at difficulty 3.
        Mao facil = mao(1, 0, 1, 6, 9, 14, 17, 20, 23, 38);
        facil.calcule();
        assertTrue(facil.getOuts() > 0);
        assertNotNull(AI.pescaOuPega(new Carta(2, false, 0), facil, 1));
        Mao dificil = mao(3, 0, 1, 6, 9, 14, 17, 20, 23, 38);
        dificil.calcule();
        assertNull(AI.pescaOuPega(new Carta(2, false, 0), dificil, 3));
    }

    @Test
    public void anEmptiedDeckTakesBackTheDiscardsUnderTheTop() {
        Game g = new Game();
        for (int i = 0; i < 4; i++)
            g.maos.add(new Mao(true, 3));
        g.distribui();
        for (Mao m : g.maos)
            m.calcule();
        // A long round has put the whole deck on the discard pile.
        while (!g.baralho.getCartas().isEmpty())
            g.descarte.addCarta(g.baralho.pesca());
        Carta topo = g.descarte.getLast();
        g.noAIPesca();
        assertEquals(10, g.getMao().getCartas().size());
        assertNotNull(g.getMao().getCartas().get(9));
        assertEquals(List.of(topo), g.descarte.getCartas());
        // An AI, which keeps its outs rather than take this discard, draws too.
        while (!g.baralho.getCartas().isEmpty())
            g.descarte.addCarta(g.baralho.pesca());
        int v = g.getVez(), antes = g.maos.get(v).getCartas().size();
        g.avanca();
        assertEquals(antes + 1, g.maos.get(v).getCartas().size());
    }

    @Test
    public void emptyPilesGiveNullAndResetGathersAllCardsAndRotatesTheStarter() {
        assertNull(new Descarte().resgata());
        assertNull(new Descarte().getLast());
        assertNull(new Baralho().pesca());

        for (int n = 0; n < 8; n++) {
            Game g = new Game();
            for (int i = 0; i < 4; i++)
                g.maos.add(new Mao(true, i));
            g.distribui();
            int primeiro = g.getVez();
            for (int i = 0; i < 6; i++)
                g.avanca();
            g.reset();
            assertEquals(104, new HashSet<>(g.baralho.getCartas()).size());
            assertNull(g.getDescarte().getLast());
            assertEquals((primeiro + 1) % 4, g.getVez());
        }
    }
}
