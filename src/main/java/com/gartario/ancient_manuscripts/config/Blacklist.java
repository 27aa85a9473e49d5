/*
 * Holds a mod id together with a list of enchantment names. The getters return the stored String
 * and List references as they are.
 */
package com.gartario.ancient_manuscripts.config;

import java.util.List;

public class Blacklist {

    private String mod_id;
    private List<String> enchantments;

    /**
     * Leaves both fields null, so both getters return null until values are set some other way.
     */
    public Blacklist() {

    }

    public Blacklist(String modId, List<String> enchantments) {
        this.mod_id = modId;
        this.enchantments = enchantments;
    }

    public String getModId() {
        return mod_id;
    }

    public List<String> getEnchantments() {
        return enchantments;
    }

}
