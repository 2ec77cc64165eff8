package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.graphics.Path;

/**
 * One recorded stroke of the finger eraser: its path, colour and whether it is an erase stroke.
 */
class Stroke {
    private final Path path;
    private final int color;
    private final boolean erase;

    Stroke(Path path, int color, boolean erase) {
        this.path = path;
        this.color = color;
        this.erase = erase;
    }

    Path getPath() {
        return path;
    }

    boolean isErase() {
        return erase;
    }
}
