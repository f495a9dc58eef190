/*
 * Chooses whether a cast applies to the caster itself or to another entity.
 */
package com.calrivan.scalespellbook.scale;

public enum CastMode {
    SELF,
    OTHER
}
