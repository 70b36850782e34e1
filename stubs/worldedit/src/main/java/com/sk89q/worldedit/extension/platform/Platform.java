// Stand-in for WorldEdit's Platform.
package com.sk89q.worldedit.extension.platform;

public interface Platform {
}
