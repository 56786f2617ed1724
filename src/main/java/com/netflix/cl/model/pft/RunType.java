/*
 * Kinds of run; development is the only constant defined.
 */
package com.netflix.cl.model.pft;

public enum RunType {
    development
}
