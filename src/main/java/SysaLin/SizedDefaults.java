/*
 * Starts every instance with setSize(12, 4) and nothing else.
 */
package SysaLin;

class SizedDefaults extends SizedBase {
    public SizedDefaults() {
        setSize(12, 4);
    }
}
