// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {

    /**
     * Only these two colours exist, unlike Bukkit's full set.
     */
    GREEN('a'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public String toString() {
        return "§" + code;
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
    }

}
