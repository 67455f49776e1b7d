package pife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.elravo.cartgame.DatabaseHandler;
import com.elravo.cartgame.MainActivity;
import com.elravo.cartgame.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import visual.GameView;
import visual.MesaView;

/**
 * Plays through MainActivity's table with touches, as a player does. In package pife so that a
 * winning hand can be arranged through Game's protected maos and baralho.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainActivityTest {
    private MainActivity activity;
    private MesaView mesa;
    private GameView jogo;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mesa = (MesaView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        jogo = mesa.jogo;
    }

    private List<Carta> mao() {
        return jogo.getMao().getCartas();
    }

    private void toca(Carta c) {
        toca(MotionEvent.ACTION_DOWN, c.getX() + 60, c.getY() + 90);
        toca(MotionEvent.ACTION_UP, c.getX() + 60, c.getY() + 90);
    }

    private void toca(int acao, float x, float y) {
        mesa.dispatchTouchEvent(MotionEvent.obtain(0, 0, acao, x, y, 0));
    }

    private void arrasta(Carta c, float x, float y) {
        toca(MotionEvent.ACTION_DOWN, c.getX() + 60, c.getY() + 90);
        toca(MotionEvent.ACTION_MOVE, x, y);
        toca(MotionEvent.ACTION_UP, x, y);
    }

    private Carta doBaralho() {
        for (Carta c : jogo.getCartas())
            if (jogo.isDoBaralho(c))
                return c;
        return null;
    }

    // Runs the AI turns until the player owes a move or a round ends.
    private void rodaAIs() {
        for (int i = 0; i < 500 && !jogo.isPodePescar() && mesa.placar == null; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // As rodaAIs, dealing anew after each round that ends, until the player may draw.
    private void vezDoJogador() {
        for (rodaAIs(); mesa.placar != null; rodaAIs())
            toca(MotionEvent.ACTION_DOWN, 0, 0);
        assertTrue(jogo.isPodePescar());
    }

    // Draws from the deck and discards hand 0's first card; false when the round ends on the way.
    private boolean pescaEDescarta() {
        toca(doBaralho());
        if (mesa.placar != null)
            return false;
        assertEquals(10, mao().size());
        arrasta(mao().get(0), 500, jogo.mcy - 400);
        return mesa.placar == null;
    }

    @Test
    public void startShowsADealtTableAndWritesThePng() throws Exception {
        assertEquals(1080, mesa.getWidth());
        assertEquals(104, jogo.getCartas().size());
        assertTrue(mao().get(0).isMostra());
        Bitmap b = Bitmap.createBitmap(mesa.getWidth(), mesa.getHeight(), Bitmap.Config.ARGB_8888);
        mesa.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("target/mesa.png")) {
            assertTrue(b.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }

    @Test
    public void drawAndDiscardPassTheTurnAndTouchesOutOfTurnChangeNothing() {
        int baralho;
        Carta descartada;
        do {
            vezDoJogador();
            baralho = jogo.baralho.getCartas().size();
            descartada = mao().get(0);
        } while (!pescaEDescarta());
        assertEquals(baralho - 1, jogo.baralho.getCartas().size());
        assertSame(descartada, jogo.getDescarte().getLast());
        assertEquals(9, mao().size());
        assertEquals(1, jogo.getVez());

        // Out of turn, neither a deck touch nor a drag up moves a card.
        toca(doBaralho());
        arrasta(mao().get(0), 500, jogo.mcy - 400);
        assertEquals(baralho - 1, jogo.baralho.getCartas().size());
        assertEquals(9, mao().size());
        assertSame(descartada, jogo.getDescarte().getLast());

        rodaAIs();
        if (mesa.placar == null) {
            assertEquals(0, jogo.getVez());
            assertNotNull(jogo.getDescarte().getLast());
            assertNotSame(descartada, jogo.getDescarte().getLast());
        }
    }

    @Test
    public void draggingReordersTheHandAndTakingTheDiscardPutsItWhereItIsLetGo() {
        vezDoJogador();
        while (jogo.getDescarte().getLast() == null) {
            pescaEDescarta();
            vezDoJogador();
        }
        // Card 0 let go between cards 4 and 5 goes to index 4, and the hand is spread again.
        Carta c = mao().get(0);
        arrasta(c, mao().get(4).getX() + 60 + 51, jogo.mcy + 90);
        assertSame(c, mao().get(4));
        assertEquals(72 + 4 * 102, c.getX());

        // Let go at card 3's left edge: the centres of cards 0 to 2 lie left of it.
        Carta topo = jogo.getDescarte().getLast();
        arrasta(topo, mao().get(3).getX(), jogo.mcy + 90);
        assertSame(topo, mao().get(3));
        assertEquals(10, mao().size());
        assertTrue(jogo.isPodeDescartar());
    }

    @Test
    public void aWonRoundIsCountedShownAndStopsPlayUntilTheNextTouch() {
        vezDoJogador();
        // Nine cards of the deck that make three trincas become hand 0.
        Mao m = new Mao(true, 0);
        m.getCartas().addAll(jogo.baralho.getCartas());
        List<Carta> trincas = new ArrayList<>();
        for (int i : AI.getTrincas(m, null))
            trincas.add(m.getCartas().get(i));
        jogo.baralho.getCartas().removeAll(trincas);
        jogo.baralho.getCartas().addAll(mao());
        mao().clear();
        mao().addAll(trincas);
        jogo.refresh(false, activity);
        int[] antes = new DatabaseHandler(activity).getuser(1);

        toca(doBaralho());
        assertEquals(0, jogo.getQuemBateu());
        int[] depois = new DatabaseHandler(activity).getuser(1);
        assertEquals(Arrays.toString(new int[]{antes[0] + 1, antes[1], antes[2], antes[3]}), Arrays.toString(depois));
        assertEquals(activity.getString(R.string.voce_bateu) + "\n"
                + activity.getString(R.string.vitorias, depois[0], depois[1], depois[2], depois[3]), mesa.placar);

        // Play stops: the looper runs no turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(10, mao().size());
        assertEquals(0, jogo.getVez());

        toca(MotionEvent.ACTION_DOWN, 0, 0);
        assertNull(mesa.placar);
        assertEquals(Game.NINGUEM_BATEU, jogo.getQuemBateu());
        assertEquals(9, mao().size());
        assertEquals(104, jogo.getCartas().size());
    }

    @Test
    public void aPosicaoOutsideZeroToThreeChangesNoCounterAndAnUpgradeLeavesTheDatabaseOpen() {
        DatabaseHandler db = new DatabaseHandler(activity);
        int[] antes = db.getuser(1);
        db.updateuser(4, 1);
        db.updateuser(-1, 1);
        assertEquals(Arrays.toString(antes), Arrays.toString(db.getuser(1)));
        db.updateuser(3, 1);
        assertEquals(Arrays.toString(new int[]{antes[0], antes[1], antes[2], antes[3] + 1}), Arrays.toString(db.getuser(1)));
        // The helper still owns the database while onUpgrade runs, and sets the version after it.
        SQLiteDatabase aberta = db.getWritableDatabase();
        db.onUpgrade(aberta, 1, 2);
        assertTrue(aberta.isOpen());
        assertEquals(Arrays.toString(new int[4]), Arrays.toString(db.getuser(1)));
    }
}
