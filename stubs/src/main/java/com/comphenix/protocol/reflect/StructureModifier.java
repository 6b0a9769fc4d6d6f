// ProtocolLib stand-in.
package com.comphenix.protocol.reflect;

import java.util.List;

public class StructureModifier<T> {

    private final List<T> fields;

    /**
     * Values come from this list, not read from a packet by reflection.
     */
    public StructureModifier(List<T> fields) {
        this.fields = fields;
    }

    public T read(int fieldIndex) {
        return fields.get(fieldIndex);
    }

}
