package com.selrivia.practiceapp.xmlhandler;

/**
 * One unit of an MCQ. Declared for ParserXmlHandler's fields only; it holds nothing yet.
 */
public class McqUnit {
}
