package com.selrivia.practiceapp.xmlhandler;

/**
 * An MCQ. Declared for ParserXmlHandler's fields only; it holds nothing yet.
 */
public class Mcq {
}
