package com.bradevex.mooken.rx;

import c.a.p;

public class RxSchedulers {
    public static <T> p<T, T> applySchedulers() {
        // Every call returns a new transformer; it adds no logic of its own.
        return upstream -> upstream.c(c.a.m.a_2.b()).a(c.a.a.b.a_2.a());
    }
}
