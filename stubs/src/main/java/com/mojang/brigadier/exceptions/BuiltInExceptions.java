// Stand-in for Brigadier's BuiltInExceptions: the reader's and the dispatcher's own errors.
package com.mojang.brigadier.exceptions;

public class BuiltInExceptions {
    private final SimpleCommandExceptionType readerExpectedInt = simple("Expected integer");
    private final DynamicCommandExceptionType readerInvalidInt = dynamic("Invalid integer '%s'");
    private final SimpleCommandExceptionType readerExpectedDouble = simple("Expected double");
    private final DynamicCommandExceptionType readerInvalidDouble = dynamic("Invalid double '%s'");
    private final SimpleCommandExceptionType readerExpectedEndOfQuote = simple("Unclosed quoted string");
    private final SimpleCommandExceptionType dispatcherUnknownCommand = simple("Unknown command");
    private final SimpleCommandExceptionType dispatcherUnknownArgument = simple("Incorrect argument for command");
    private final SimpleCommandExceptionType dispatcherExpectedArgumentSeparator = simple("Expected whitespace to end one argument, but found trailing data");

    private static SimpleCommandExceptionType simple(String message) {
        return new SimpleCommandExceptionType(() -> message);
    }

    private static DynamicCommandExceptionType dynamic(String format) {
        return new DynamicCommandExceptionType(arg -> () -> String.format(format, arg));
    }

    public SimpleCommandExceptionType readerExpectedInt() {
        return readerExpectedInt;
    }

    public DynamicCommandExceptionType readerInvalidInt() {
        return readerInvalidInt;
    }

    public SimpleCommandExceptionType readerExpectedDouble() {
        return readerExpectedDouble;
    }

    public DynamicCommandExceptionType readerInvalidDouble() {
        return readerInvalidDouble;
    }

    public SimpleCommandExceptionType readerExpectedEndOfQuote() {
        return readerExpectedEndOfQuote;
    }

    public SimpleCommandExceptionType dispatcherUnknownCommand() {
        return dispatcherUnknownCommand;
    }

    public SimpleCommandExceptionType dispatcherUnknownArgument() {
        return dispatcherUnknownArgument;
    }

    public SimpleCommandExceptionType dispatcherExpectedArgumentSeparator() {
        return dispatcherExpectedArgumentSeparator;
    }
}
