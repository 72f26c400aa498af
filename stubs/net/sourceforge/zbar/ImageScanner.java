// Stand-in for ZBar's ImageScanner: there is no camera picture or decoder here, so a scanned frame reads as the code the run
// gives in the system property "stub.scan" (no code when it is unset).
package net.sourceforge.zbar;

import java.util.HashMap;
import java.util.Map;

public class ImageScanner {
    public static final String SETTING = "stub.scan";
    private final Map<String, Integer> config = new HashMap<>();
    private final SymbolSet results = new SymbolSet();

    /**
     * Stored only; scans here ignore them, unlike ZBar's.
     */
    public void setConfig(int symbol, int config, int value) {
        this.config.put(symbol + ":" + config, value);
    }

    /** The number of codes read. */
    public int scanImage(Image image) {
        results.clear();
        String code = System.getProperty(SETTING);
        if (code != null && !code.isEmpty()) {
            results.add(new Symbol(code));
        }
        return results.size();
    }

    public SymbolSet getResults() {
        return results;
    }
}
