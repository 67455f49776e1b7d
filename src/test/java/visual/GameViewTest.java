/*
 * Lays out a table of 1080 by 1920 with 120 by 180 cards through GameView.refresh, then checks
 * that every one of the 104 cards is placed once, that only hand 0's nine cards are face up,
 * spread along row mcy, and that ImageLoader scales the card faces, back and table background to
 * the sizes the layout uses.
 */
package visual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;

import pife.Carta;

@RunWith(RobolectricTestRunner.class)
public class GameViewTest {

    @Test
    public void layoutPlacesEveryCardAndImagesLoadAtTheirSizes() {
        Context context = RuntimeEnvironment.getApplication();
        GameView v = new GameView(1080, 1920, 120, 180);
        v.refresh(false, context);

        List<Carta> cartas = v.getCartas();
        // The set counts objects, since Carta keeps equals by identity, so 104 means no card is
        // listed twice.
        assertEquals(104, new HashSet<>(cartas).size());
        List<Carta> mao = v.getMao().getCartas();
        assertEquals(9, mao.size());
        for (int i = 0; i < 9; i++) {
            // margin 72, step 102, as GameView's comment says
            assertEquals(72 + 102 * i, mao.get(i).getX());
            assertEquals(v.mcy, mao.get(i).getY());
            assertTrue(mao.get(i).isMostra());
        }
        for (Carta c : cartas)
            if (!mao.contains(c))
                assertFalse(c.isMostra());

        ImageLoader imagens = new ImageLoader();
        imagens.load(1080, 1920, 120, 180, context);
        for (Bitmap b : imagens.cartas) {
            assertEquals(120, b.getWidth());
            assertEquals(180, b.getHeight());
        }
        assertEquals(120, imagens.carta_fundo.getWidth());
        // 810 by 1440 is three quarters of the 1080 by 1920 table on each side.
        assertEquals(810, imagens.fundo.getWidth());
        assertEquals(1440, imagens.fundo.getHeight());
    }
}
