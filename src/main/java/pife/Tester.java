/*
 * Runs rounds between four AI hands of difficulty 0 to 3 on a background thread while isRunning is
 * set, counting wins per seat and logging each count with its integer share, e.g. 3 of 7 wins
 * shows 42%. After each win the game is reset and four new hands are dealt, and pause and restart
 * stop and resume the loop.
 */
package pife;

import android.util.Log;

public class Tester extends Game {
    /**
     * Volatile so a pause set from another thread is seen by the loop.
     */
    private volatile boolean isRunning;
    private int[] vitorias = new int[4];
    Runnable rodadas = new Runnable() {

        @Override
        public void run() {
            while (isRunning) {
                if (avanca()) {
                    vitorias[getQuemBateu()]++;
                    int total = vitorias[0] + vitorias[1] + vitorias[2] + vitorias[3];
                    Log.d("TAG", "Vitórias 0: " + vitorias[0] + " (" + vitorias[0] * 100 / total + "%) - Vitórias 1: " + vitorias[1] + " (" + vitorias[1] * 100 / total + "%) Vitórias 2: " + vitorias[2] + " (" + vitorias[2] * 100 / total + "%)Vitórias 3: " + vitorias[3] + " (" + vitorias[3] * 100 / total + "%)");
                    reset();
                    // reset empties maos, so the four hands must be added again before distribui
                    // deals nine cards each.
                    maos.add(new Mao(true, 0));
                    maos.add(new Mao(true, 1));
                    maos.add(new Mao(true, 2));
                    maos.add(new Mao(true, 3));
                    distribui();
                }
            }
        }
    };
    Thread t = new Thread(rodadas);

    public Tester() {
        super();
        maos.add(new Mao(true, 0));
        maos.add(new Mao(true, 1));
        maos.add(new Mao(true, 2));
        maos.add(new Mao(true, 3));
        distribui();
    }

    public void pause() {
        isRunning = false;
    }

    public void restart() {
        isRunning = true;
        // pause only ends the loop, and a Thread can be started only once, so a loop that has
        // ended goes on in a new Thread.
        if (t.getState() == Thread.State.TERMINATED)
            t = new Thread(rodadas);
        if (t.getState() == Thread.State.NEW)
            t.start();
    }
}
