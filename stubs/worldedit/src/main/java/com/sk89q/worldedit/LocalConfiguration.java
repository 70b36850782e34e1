// Stand-in for WorldEdit's configuration, which the tools here don't read.
package com.sk89q.worldedit;

public class LocalConfiguration {
}
