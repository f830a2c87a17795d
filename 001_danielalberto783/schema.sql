-- The table that CCGColor keeps colours in when database.enable is true (database.table).
CREATE TABLE IF NOT EXISTS ccgcolor (
	uuid VARCHAR(36) NOT NULL PRIMARY KEY,
	color INT NOT NULL
);
