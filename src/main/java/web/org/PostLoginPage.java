/*
 * Declares an empty class with no fields or methods.
 */
package web.org;

public class PostLoginPage {

}
