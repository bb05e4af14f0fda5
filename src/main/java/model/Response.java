package model;

/**
 * Result handed to a ResponseListener; body is the response text.
 */
public class Response<T> {
    public T body;
}
