package de.cyvevia.framework.networking;

/**
 * REST client of the start page; registered with the other services, no call is made through it.
 */
public interface IApiStartRepository {
}
