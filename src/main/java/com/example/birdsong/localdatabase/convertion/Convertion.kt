/*
 * Two-way mapping between a storage entity type and a domain type, for single items and lists.
 */
package com.example.birdsong.localdatabase.convertion

interface Convertion<Entity, Domain> {
    fun toEntity(domain: Domain): Entity
    fun toDomain(entity: Entity): Domain
    fun toListEntity(domains: List<Domain>): List<Entity>
    fun toListDomain(entities: List<Entity>): List<Domain>
}
