/*
 * Decodes the table image, the card back and 53 card faces from app drawable resources and scales
 * each to a fixed size for drawing. load must run before any field is read, since every bitmap
 * stays null until then; the height argument is not used in any size.
 */
package visual;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elravo.cartgame.R;

public class ImageLoader {
    /**
     * Card back, scaled to the same size as every card face.
     */
    public Bitmap carta_fundo;
    public Bitmap fundo;
    /**
     * Fifty-three slots; 0 to 51 hold four runs of thirteen faces, and 52 holds the last, separate
     * image.
     */
    public Bitmap[] cartas = new Bitmap[53];

    /**
     * Each image is decoded at full size and then scaled without filtering, so the decoded
     * original is not kept in any field.
     */
    public void load(int width, int height, int cartaw, int cartah, Context context) {
        // Width is three quarters of the screen width and height is width*3*1920/4320, which works
        // out to four thirds of the width; with width 1080 that gives 810 by 1440, a 9:16 picture.
        // Multiplying before dividing keeps the integer result exact for this case.
        fundo = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.fundopife), width * 3 / 4, width * 3 * 1920 / 4320, false);
        // Every card bitmap uses the same cartaw by cartah size, so a code that swaps between the
        // back and a face draws them over the same area.
        carta_fundo = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.fundo1), cartaw, cartah, false);
        // Indices 0 to 12 form the first run; within each run of thirteen the resource names
        // follow the same pattern, so a face's slot is run*13 plus its place in the run.
        cartas[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ca), cartaw, cartah, false);
        cartas[1] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.c2), cartaw, cartah, false);
        cartas[2] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.c3), cartaw, cartah, false);
        cartas[3] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.c4), cartaw, cartah, false);
        cartas[4] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.c5), cartaw, cartah, false);
        cartas[5] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.c6), cartaw, cartah, false);
        cartas[6] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.c7), cartaw, cartah, false);
        cartas[7] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.c8), cartaw, cartah, false);
        cartas[8] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.c9), cartaw, cartah, false);
        cartas[9] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.c10), cartaw, cartah, false);
        cartas[10] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.cj), cartaw, cartah, false);
        cartas[11] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.cq), cartaw, cartah, false);
        cartas[12] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ck), cartaw, cartah, false);
        // Second run, indices 13 to 25, in the same order as the first.
        cartas[13] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.pa), cartaw, cartah, false);
        cartas[14] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.p2), cartaw, cartah, false);
        cartas[15] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.p3), cartaw, cartah, false);
        cartas[16] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.p4), cartaw, cartah, false);
        cartas[17] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.p5), cartaw, cartah, false);
        cartas[18] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.p6), cartaw, cartah, false);
        cartas[19] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.p7), cartaw, cartah, false);
        cartas[20] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.p8), cartaw, cartah, false);
        cartas[21] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.p9), cartaw, cartah, false);
        cartas[22] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.p10), cartaw, cartah, false);
        cartas[23] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.pj), cartaw, cartah, false);
        cartas[24] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.pq), cartaw, cartah, false);
        cartas[25] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.pk), cartaw, cartah, false);
        // Third run, indices 26 to 38, in the same order.
        cartas[26] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.oa), cartaw, cartah, false);
        cartas[27] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.o2), cartaw, cartah, false);
        cartas[28] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.o3), cartaw, cartah, false);
        cartas[29] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.o4), cartaw, cartah, false);
        cartas[30] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.o5), cartaw, cartah, false);
        cartas[31] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.o6), cartaw, cartah, false);
        cartas[32] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.o7), cartaw, cartah, false);
        cartas[33] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.o8), cartaw, cartah, false);
        cartas[34] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.o9), cartaw, cartah, false);
        cartas[35] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.o10), cartaw, cartah, false);
        cartas[36] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.oj), cartaw, cartah, false);
        cartas[37] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.oq), cartaw, cartah, false);
        cartas[38] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ok), cartaw, cartah, false);
        // Fourth run, indices 39 to 51, in the same order.
        cartas[39] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ea), cartaw, cartah, false);
        cartas[40] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.e2), cartaw, cartah, false);
        cartas[41] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.e3), cartaw, cartah, false);
        cartas[42] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.e4), cartaw, cartah, false);
        cartas[43] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.e5), cartaw, cartah, false);
        cartas[44] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.e6), cartaw, cartah, false);
        cartas[45] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.e7), cartaw, cartah, false);
        cartas[46] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.e8), cartaw, cartah, false);
        cartas[47] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.e9), cartaw, cartah, false);
        cartas[48] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.e10), cartaw, cartah, false);
        cartas[49] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ej), cartaw, cartah, false);
        cartas[50] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.eq), cartaw, cartah, false);
        cartas[51] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ek), cartaw, cartah, false);
        // The last slot, index 52, is outside the four runs, so a loop over just the runs should
        // stop at 51.
        cartas[52] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.coringa), cartaw, cartah, false);
    }
}
