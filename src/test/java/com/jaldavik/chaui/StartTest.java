package com.jaldavik.chaui;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTestCase {
    @Test
    public void firstRunOpensTheLoginScreen() {
        LoginActivity login = startApp();
        System.out.println(shown(login));
    }
}
