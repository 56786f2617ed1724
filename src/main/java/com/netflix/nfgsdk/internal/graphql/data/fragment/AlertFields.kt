/*
 * Holds an alert read from a GraphQL response: a title, a message, an error code and two optional
 * actions, each action carrying an optional label. Each text part wraps a __typename and a
 * CpuMetrics value, and each class defines equals, hashCode and toString by hand over its
 * constructor properties. Nested values take part in the outer equality and hash, so two alerts
 * match only when every nested part matches too. Title, Message, Label and Label1 have the same
 * shape but are separate types, so a value of one never equals a value of another.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * All five properties are nullable, so an alert with every field null is valid; two such alerts
 * are equal and both hash to 0.
 */
class AlertFields(
    val title: Title?,
    val message: Message?,
    val errorCode: String?,
    val dismissAction: DismissAction?,
    val secondaryAction: SecondaryAction?
) : Fragment.Data {
    /**
     * Both properties are non-null here, so equality and hashing need no null handling.
     */
    class Title(
        val __typename: String,
        val localizedStringFields: CpuMetrics
    ) {
    
        /**
         * The identity check short-cuts comparing an object with itself, and the type check makes
         * a Message or Label with the same contents unequal to this Title.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
        
            if (other !is Title) return false
        
            if (__typename != other.__typename) return false
            if (localizedStringFields != other.localizedStringFields) return false
            return true
        }
    
        /**
         * Combines the two hashes as h(__typename) * 31 + h(localizedStringFields), wrapping on
         * Int overflow, so equal Titles always give equal hashes.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + localizedStringFields.hashCode()
            return result
        }
    
        override fun toString(): String {
            return "Title(__typename=$__typename, localizedStringFields=$localizedStringFields)"
        }
    }
    
    class Message(
        val __typename: String,
        val localizedStringFields: CpuMetrics
    ) {
    
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
        
            if (other !is Message) return false
        
            if (__typename != other.__typename) return false
            if (localizedStringFields != other.localizedStringFields) return false
            return true
        }
    
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + localizedStringFields.hashCode()
            return result
        }
    
        override fun toString(): String {
            return "Message(__typename=$__typename, localizedStringFields=$localizedStringFields)"
        }
    }
    
    /**
     * The label is optional, and a null label hashes to 0; DismissAction(null) and
     * SecondaryAction(null) therefore share a hash but never compare equal because of the type
     * check.
     */
    class DismissAction(
        val label: Label?
    ) {
    
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
        
            if (other !is DismissAction) return false
        
            if (label != other.label) return false
            return true
        }
    
        override fun hashCode(): Int {
            return label?.hashCode() ?: 0
        }
    
        override fun toString(): String {
            return "DismissAction(label=$label)"
        }
    }

    /**
     * Label is the label type used by DismissAction; SecondaryAction uses Label1, which has the
     * same fields but is a different type.
     */
    class Label(
        val __typename: String,
        val localizedStringFields: CpuMetrics
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Label) return false

            if (__typename != other.__typename) return false
            if (localizedStringFields != other.localizedStringFields) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + localizedStringFields.hashCode()
            return result
        }

        override fun toString(): String {
            return "Label(__typename=$__typename, localizedStringFields=$localizedStringFields)"
        }
    }
    
    class SecondaryAction(
        val label: Label1?
    ) {
    
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
        
            if (other !is SecondaryAction) return false
        
            if (label != other.label) return false
            return true
        }
    
        override fun hashCode(): Int {
            return label?.hashCode() ?: 0
        }
    
        override fun toString(): String {
            return "SecondaryAction(label=$label)"
        }
    }

    /**
     * Label1 mirrors Label field for field, but because of the type check in equals a Label1 never
     * equals a Label with the same contents.
     */
    class Label1(
        val __typename: String,
        val localizedStringFields: CpuMetrics
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Label1) return false

            if (__typename != other.__typename) return false
            if (localizedStringFields != other.localizedStringFields) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + localizedStringFields.hashCode()
            return result
        }

        override fun toString(): String {
            return "Label1(__typename=$__typename, localizedStringFields=$localizedStringFields)"
        }
    }

    /**
     * Compares the fields in declaration order and returns false at the first mismatch; each
     * nested value is compared with its own equals, and nulls are compared by the != operator.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
    
        if (other !is AlertFields) return false
    
        if (title != other.title) return false
        if (message != other.message) return false
        if (errorCode != other.errorCode) return false
        if (dismissAction != other.dismissAction) return false
        if (secondaryAction != other.secondaryAction) return false
        return true
    }

    /**
     * Each null field adds 0 before the next multiplication; for example, with only errorCode set,
     * the result is errorCode.hashCode() * 31 * 31, wrapping on overflow.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = result * 31 + (message?.hashCode() ?: 0)
        result = result * 31 + (errorCode?.hashCode() ?: 0)
        result = result * 31 + (dismissAction?.hashCode() ?: 0)
        result = result * 31 + (secondaryAction?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested values print through their own toString, so the output shows the full tree of titles,
     * messages and labels.
     */
    override fun toString(): String {
        return "AlertFields(title=$title, message=$message, errorCode=$errorCode," +
                " dismissAction=$dismissAction, secondaryAction=$secondaryAction)"
    }
}
