package com.utils.dekr.springindicator;

/**
 * Single callback for a tab click; what the boolean result means is up to whoever calls
 * onTabClick.
 */
public interface TabClickListener {

    /**
     * déclenché au clic d'un onglet
     *
     * @param tabIndex index de l'onglet cliqué
     */
    boolean onTabClick(int tabIndex);
}
