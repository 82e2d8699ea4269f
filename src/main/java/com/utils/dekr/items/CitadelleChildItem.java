package com.utils.dekr.items;

/**
 * An invocation of a Citadelle chapter, filled through the setters: Arabic text,
 * transliteration, French and English; a text not loaded stays null.
 */
public class CitadelleChildItem extends InvocationItem {

    public CitadelleChildItem() {
        super(null, null, null, null, null, null, null, null, null, false, false, false, false);
    }
}
