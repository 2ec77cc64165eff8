/*
 * Declares an empty package-private class with no fields, methods or behaviour.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

class EmptyMarker {
}
