package visual;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.elravo.cartgame.DatabaseHandler;
import com.elravo.cartgame.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pife.Carta;

/**
 * Draws GameView's layout with ImageLoader's bitmaps, hands the player's touches to the game and
 * plays the AI hands' turns on a short delay.
 */
public class MesaView extends View {
    private static final int MESA = Color.rgb(38, 50, 56);
    private static final int DELAY = 400;

    public GameView jogo;
    /**
     * Who won and the win totals, shown from the end of a round until the touch that deals anew;
     * null while a round is played.
     */
    public String placar;
    private final ImageLoader imagens = new ImageLoader();
    private final DatabaseHandler db;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint texto = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int cartaW, cartaH;
    // The card under the finger, and where the finger holds it.
    private Carta pega;
    private float dx, dy, fx, fy;

    private final Runnable vezDaAI = new Runnable() {
        @Override
        public void run() {
            passa();
        }
    };

    public MesaView(Context context) {
        super(context);
        db = new DatabaseHandler(context);
        texto.setColor(Color.WHITE);
        texto.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // With width 1080 the card is 120 by 180, as GameView's comments assume.
        cartaW = w / 9;
        cartaH = cartaW * 3 / 2;
        texto.setTextSize(cartaW / 5f);
        imagens.load(w, h, cartaW, cartaH, getContext());
        jogo = new GameView(w, h, cartaW, cartaH);
        jogo.refresh(false, getContext());
        joga();
    }

    //Agenda a vez da AI enquanto ninguém bateu e o jogador não deve jogada
    private void joga() {
        handler.removeCallbacks(vezDaAI);
        if (placar == null && !jogo.isPodePescar() && !jogo.isPodeDescartar())
            handler.postDelayed(vezDaAI, DELAY);
    }

    //Avança um passo; quem bate conta uma vitória e a rodada para até o próximo toque
    private void passa() {
        if (jogo.avanca()) {
            db.updateuser(jogo.getQuemBateu(), 1);
            int[] v = db.getuser(1);
            placar = (jogo.getQuemBateu() == 0 ? getContext().getString(R.string.voce_bateu)
                    : getContext().getString(R.string.jogador_bateu, jogo.getQuemBateu()))
                    + "\n" + getContext().getString(R.string.vitorias, v[0], v[1], v[2], v[3]);
        }
        jogo.refresh(false, getContext());
        invalidate();
        joga();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(MESA);
        if (jogo == null)
            return;
        canvas.drawBitmap(imagens.fundo, (getWidth() - imagens.fundo.getWidth()) / 2f, (getHeight() - imagens.fundo.getHeight()) / 2f, null);
        List<Carta> ordem = new ArrayList<>(jogo.getCartas());
        Collections.sort(ordem, new Comparator<Carta>() {
            @Override
            public int compare(Carta bo1, Carta bo2) {
                return Integer.compare(bo1.getZ(), bo2.getZ());
            }
        });
        for (Carta c : ordem)
            if (!c.isMoving())
                desenha(canvas, c, c.getX(), c.getY());
        // The held card goes last, where the finger is.
        if (pega != null && pega.isMoving())
            desenha(canvas, pega, fx - dx, fy - dy);
        if (placar != null) {
            float y = getHeight() / 2f;
            for (String linha : placar.split("\n")) {
                canvas.drawText(linha, getWidth() / 2f, y, texto);
                y += texto.getTextSize() * 1.5f;
            }
        }
    }

    private void desenha(Canvas canvas, Carta c, float x, float y) {
        Bitmap b = c.isMostra() ? imagens.cartas[c.getValor()] : imagens.carta_fundo;
        canvas.save();
        // Turns about the card's own centre, which GameView's side-hand offsets assume.
        canvas.rotate(c.getAngle(), x + cartaW / 2f, y + cartaH / 2f);
        canvas.drawBitmap(b, x, y, null);
        canvas.restore();
    }

    //A carta de cima no ponto tocado, ou null
    private Carta cartaEm(float x, float y) {
        Carta volta = null;
        for (Carta c : jogo.getCartas()) {
            // A quarter turn swaps the sides about the same centre.
            boolean deitada = c.getAngle() % 180 != 0;
            float meioW = (deitada ? cartaH : cartaW) / 2f, meioH = (deitada ? cartaW : cartaH) / 2f;
            if (Math.abs(x - c.getX() - cartaW / 2f) <= meioW && Math.abs(y - c.getY() - cartaH / 2f) <= meioH
                    && (volta == null || c.getZ() >= volta.getZ()))
                volta = c;
        }
        return volta;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (jogo == null)
            return false;
        fx = event.getX();
        fy = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (placar != null) {
                    // The touch after a won round deals anew.
                    placar = null;
                    jogo.reset();
                    jogo.refresh(false, getContext());
                    joga();
                } else if ((pega = cartaEm(fx, fy)) != null) {
                    dx = fx - pega.getX();
                    dy = fy - pega.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pega != null)
                    pega.setMoving(true);
                break;
            case MotionEvent.ACTION_UP:
                if (pega != null) {
                    pega.setMoving(false);
                    solta(pega);
                    pega = null;
                }
                break;
        }
        invalidate();
        return true;
    }

    private void solta(Carta c) {
        if (jogo.isPodePescar() && jogo.isDoBaralho(c)) {
            jogo.noAIPesca();
            passa();
        } else if (jogo.isPodePescar() && jogo.isDaMesa(c) && fy >= jogo.mcy) {
            // The pile's top goes in after the hand cards whose centre is left of the finger.
            int onde = 0;
            for (Carta m : jogo.getMao().getCartas())
                if (m.getX() + cartaW / 2f < fx)
                    onde++;
            jogo.noAIPega(onde);
            passa();
        } else if (jogo.isDaMao(c, 0) && fy < jogo.mcy) {
            if (jogo.isPodeDescartar()) {
                jogo.noAIDescarta(c);
                passa();
            }
        } else if (jogo.isDaMao(c, 0)) {
            c.setX((int) (fx - dx));
            jogo.orderByX();
            jogo.refresh(true, getContext());
        }
    }
}
