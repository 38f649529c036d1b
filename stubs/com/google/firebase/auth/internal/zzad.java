// Stand-in for a Firebase Auth internal type (obfuscated).
package com.google.firebase.auth.internal;

public class zzad {
}
