/* Stand-in for DataFixerUpper: nothing is encoded here; a codec only names its type. */
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {
    };
}
