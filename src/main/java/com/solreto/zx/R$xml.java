package com.solreto.zx;

/**
 * XML resource IDs.
 */
public final class R$xml {
    /**
     * Resource ID of the file_paths XML file.
     */
    public static int file_paths = 2132082689;

    private R$xml() {
    }
}
