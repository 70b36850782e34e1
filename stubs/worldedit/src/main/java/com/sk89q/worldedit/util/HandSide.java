// Stand-in for WorldEdit's HandSide.
package com.sk89q.worldedit.util;

public enum HandSide {
    MAIN_HAND
}
