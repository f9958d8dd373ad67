/*
 * Declares an empty class with no fields or methods.
 */
package com.elrorex.anime.config;

public class serversDialog {
}
