/*
 * Read-only pair of String values, one big and one small.
 */
package de.cyvevia.framework.models.kultur;

public interface IX16 {
    String getBig();

    String getSmall();
}
