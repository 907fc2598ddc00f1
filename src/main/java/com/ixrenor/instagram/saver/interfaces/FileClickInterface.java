/*
 * Single callback that hands a list position to its implementer.
 */
package com.ixrenor.instagram.saver.interfaces;

public interface FileClickInterface {
    void getPosition(int position);
}
