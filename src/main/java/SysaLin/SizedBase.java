/*
 * Keeps a size and a scale, which subclasses set together through setSize.
 */
package SysaLin;

/**
 * Holds two size arguments.
 */
public class SizedBase {
    protected int size;
    protected int scale;

    protected void setSize(int size, int scale) {
        this.size = size;
        this.scale = scale;
    }
}
