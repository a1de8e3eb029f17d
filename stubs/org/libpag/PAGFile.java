// Stand-in for libpag's PAGFile (native PAG animation files): keeps the asset path, decodes nothing.
package org.libpag;

import android.content.res.AssetManager;

public class PAGFile {
    private final String path;

    private PAGFile(String path) {
        this.path = path;
    }

    public static PAGFile Load(AssetManager manager, String path) {
        return new PAGFile(path);
    }

    public String path() {
        return path;
    }
}
