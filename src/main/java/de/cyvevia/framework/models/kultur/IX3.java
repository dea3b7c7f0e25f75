/*
 * Same shape as IX16: a big and a small String value.
 */
package de.cyvevia.framework.models.kultur;

public interface IX3 {
    String getBig();

    String getSmall();
}
