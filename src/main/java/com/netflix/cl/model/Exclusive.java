package com.netflix.cl.model;

/** Marks a context or session of which only one instance of its kind is open at a time. */
public interface Exclusive {
}
