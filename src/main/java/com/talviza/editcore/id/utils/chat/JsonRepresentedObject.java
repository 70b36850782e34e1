package com.talviza.editcore.id.utils.chat;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Represents an object that can serialize itself as JSON
 */
interface JsonRepresentedObject {
    /**
     * Writes properties of this object to the given writer
     */
    void writeJson(JsonWriter writer) throws IOException;
}
