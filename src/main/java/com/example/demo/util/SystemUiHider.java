package com.example.demo.util;

/**
 * Hides and shows the system UI; NewRegistration only keeps a field of this type.
 */
public abstract class SystemUiHider {
}
