// Part of the stand-in for the app's classifieds web service (no real server can be had here).
package classifieds.service;

/**
 * One web method. It gets the parsed request and returns the text the app reads from the
 * {M}Result element (JSON built with {@link Reply}, or a plain token). An exception, or a null
 * return, is answered with a SOAP Fault.
 */
public interface Method {
    String call(Call c) throws Exception;
}
