package model;

/**
 * Result handed to a ResponseListener; body is the response text.
 */
public class Response2<T> {
    public T body;
}
