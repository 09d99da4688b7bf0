/*
 * Declares an empty public class in package web.org.
 */
package web.org;

public class PrivatePropertysearch {
}
