// Stand-in for WorldEdit's BlockType: the registry holds one type for each block Material.
package com.sk89q.worldedit.world.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;

public class BlockType {
    public static final List<BlockType> REGISTRY = new ArrayList<>();

    static {
        for (Material material : Material.values()) {
            if (material.isBlock()) REGISTRY.add(new BlockType(material.getKey().toString()));
        }
    }

    private final String id;
    private final BlockState defaultState;

    private BlockType(String id) {
        this.id = id;
        this.defaultState = new BlockState(this);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return id;
    }

    public BlockState getDefaultState() {
        return defaultState;
    }

    /**
     * This returns only the default state, unlike WorldEdit, which lists every combination of
     * property values.
     */
    public List<BlockState> getAllStates() {
        return Collections.singletonList(defaultState);
    }
}
