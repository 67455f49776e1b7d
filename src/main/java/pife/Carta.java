package pife;

/**
 * One card: valor 0 to 51 (suit valor / 13, rank valor % 13) with its place on the table. The
 * deck holds two copies of every valor as separate objects, so cards are told apart by identity.
 */
public class Carta {
    private int valor;
    private boolean mostra, noDescarte, moving;
    private int angle, x, y, z;

    public Carta(int valor, boolean mostra, int angle) {
        this.valor = valor;
        this.mostra = mostra;
        this.angle = angle;
    }

    public int getValor() {
        return valor;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getZ() {
        return z;
    }

    public void setZ(int z) {
        this.z = z;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public boolean isMostra() {
        return mostra;
    }

    public void setMostra(boolean mostra) {
        this.mostra = mostra;
    }

    public boolean isNoDescarte() {
        return noDescarte;
    }

    public void setNoDescarte(boolean noDescarte) {
        this.noDescarte = noDescarte;
    }

    public boolean isMoving() {
        return moving;
    }

    public void setMoving(boolean moving) {
        this.moving = moving;
    }
}
