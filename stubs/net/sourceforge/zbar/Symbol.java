// Stand-in for ZBar's Symbol: one code read from an image.
package net.sourceforge.zbar;

public class Symbol {
    private final String data;

    public Symbol(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
